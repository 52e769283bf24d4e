/*
 * Reads all of standard input as UTF-8 JSON and parses it with the first argument as the root
 * struct's name. It then prints each returned Struct's Go code in list order. A missing argument
 * or a rejected input ends the process with exit status 1.
 */
package com.zennetia.plugin;

import com.zennetia.plugin.model.go.Struct;
import com.zennetia.plugin.model.json.Parser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Example caller: reads JSON from standard input and prints its Go structs to standard output.
 */
public class JsonToGo {
    /**
     * @param args the root struct's name
     * @throws IOException when standard input cannot be read
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: JsonToGo <RootName> < input.json");
            System.exit(1);
        }
        String json = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
        List<Struct> structs = new Parser(json, args[0]).parseStruct();
        // parseStruct reports rejected input by returning null, not by throwing, so it must be
        // checked before the loop.
        if (structs == null) {
            System.err.println("the JSON could not be parsed");
            System.exit(1);
        }
        for (Struct struct : structs) {
            System.out.print(struct.toGolangCode());
        }
    }
}
