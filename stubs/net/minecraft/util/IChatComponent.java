// Stand-in for the host's interface net.minecraft.util.IChatComponent: a chat line; the serializer reads chat JSON with gson.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface IChatComponent
{
    /** The whole line's text, siblings included, without styles. */
    String func_150260_c();

    IChatComponent func_150257_a(IChatComponent sibling);

    public static class Serializer
    {
        public static IChatComponent func_150699_a(String json)
        {
            return read(new JsonParser().parse(json));
        }

        private static IChatComponent read(JsonElement element)
        {
            if (element.isJsonPrimitive())
            {
                return new ChatComponentText(element.getAsString());
            }
            if (element.isJsonArray())
            {
                IChatComponent first = null;
                for (JsonElement part : element.getAsJsonArray())
                {
                    first = first == null ? read(part) : first.func_150257_a(read(part));
                }
                return first;
            }
            JsonObject object = element.getAsJsonObject();
            IChatComponent component;
            if (object.has("translate"))
            {
                // Flattens each argument to plain text, whereas the game keeps the arguments as
                // chat components.
                Object[] args = new Object[0];
                if (object.has("with"))
                {
                    JsonArray with = object.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < args.length; i++)
                    {
                        args[i] = read(with.get(i)).func_150260_c();
                    }
                }
                component = new ChatComponentTranslation(object.get("translate").getAsString(), args);
            }
            else
            {
                // An object with neither key gives empty text in this stub, whereas the game
                // throws a JsonParseException.
                component = new ChatComponentText(object.has("text") ? object.get("text").getAsString() : "");
            }
            if (object.has("extra"))
            {
                for (JsonElement part : object.getAsJsonArray("extra"))
                {
                    component.func_150257_a(read(part));
                }
            }
            return component;
        }
    }
}
