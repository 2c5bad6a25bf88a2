// Stand-in for Forge's class net.minecraftforge.common.config.Configuration: a plain file of categories and typed entries.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
    private boolean changed;

    public Configuration(File file)
    {
        this.file = file;
        load();
    }

    /** Reads lines of the form: "category" {, T:"key"=value, }. */
    public void load()
    {
        // A missing file just leaves the config empty, unlike Forge, which first makes the folders
        // and an empty file.
        if (!file.exists())
        {
            return;
        }
        try
        {
            Map<String, Property> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                {
                    continue;
                }
                if (line.endsWith("{"))
                {
                    category = category(unquote(line.substring(0, line.length() - 1).trim()));
                }
                else if (line.equals("}"))
                {
                    category = null;
                }
                else if (category != null && line.length() > 2 && line.charAt(1) == ':')
                {
                    String rest = line.substring(2);
                    int eq = rest.startsWith("\"") ? rest.indexOf('=', rest.indexOf('"', 1)) : rest.indexOf('=');
                    category.put(unquote(rest.substring(0, eq)), new Property(line.charAt(0), rest.substring(eq + 1)));
                }
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    private static String unquote(String text)
    {
        return text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }

    /**
     * Category names keep their case here, unlike Forge, which lowers them unless told otherwise,
     * so "General" and "general" are two categories here.
     */
    private Map<String, Property> category(String name)
    {
        Map<String, Property> category = categories.get(name);
        if (category == null)
        {
            category = new LinkedHashMap<String, Property>();
            categories.put(name, category);
        }
        return category;
    }

    private Property get(String category, String key, char type, String defaultValue)
    {
        Property property = category(category).get(key);
        if (property == null)
        {
            property = new Property(type, defaultValue);
            category(category).put(key, property);
            changed = true;
        }
        return property;
    }

    public Property get(String category, String key, int defaultValue)
    {
        return get(category, key, 'I', Integer.toString(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue)
    {
        return get(category, key, 'B', Boolean.toString(defaultValue));
    }

    public boolean hasChanged()
    {
        return changed;
    }

    public void save()
    {
        List<String> lines = new ArrayList<String>();
        lines.add("# Configuration file");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
        {
            lines.add("");
            lines.add("\"" + category.getKey() + "\" {");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet())
            {
                lines.add("    " + entry.getValue().type + ":\"" + entry.getKey() + "\"=" + entry.getValue().value);
            }
            lines.add("}");
        }
        try
        {
            if (file.getParentFile() != null)
            {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        changed = false;
    }
}
