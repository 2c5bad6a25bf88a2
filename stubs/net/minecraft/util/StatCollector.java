// Stand-in for the host's class net.minecraft.util.StatCollector: translates keys from the lang files on the class path and what mods added; an unknown key stays itself.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
    private static Map<String, String> translations;

    public static synchronized Map<String, String> translations()
    {
        if (translations == null)
        {
            translations = new HashMap<String, String>();
            // Only this one lang file is read, so game keys stay untranslated, unlike the host.
            InputStream in = StatCollector.class.getResourceAsStream("/assets/obraria/lang/en_US.lang");
            if (in != null)
            {
                try
                {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (String line; (line = reader.readLine()) != null; )
                    {
                        int eq = line.indexOf('=');
                        if (!line.startsWith("#") && eq > 0)
                        {
                            translations.put(line.substring(0, eq), line.substring(eq + 1));
                        }
                    }
                    reader.close();
                }
                catch (IOException e)
                {
                    throw new RuntimeException(e);
                }
            }
        }
        return translations;
    }

    public static String func_74838_a(String key)
    {
        String value = translations().get(key);
        return value == null ? key : value;
    }

    public static String func_74837_a(String key, Object... args)
    {
        try
        {
            // With no arguments the text skips formatting, so "%%" stays doubled; the host formats
            // always.
            return args.length == 0 ? func_74838_a(key) : String.format(func_74838_a(key), args);
        }
        catch (java.util.IllegalFormatException e)
        {
            return "Format error: " + func_74838_a(key);
        }
    }
}
