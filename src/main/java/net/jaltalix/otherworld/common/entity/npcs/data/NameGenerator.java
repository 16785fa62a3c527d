/*
 * Reads the names JSON from the classpath once, in the constructor. For a person, it picks a
 * random entry from the list keyed by its race name and by "male" or "female", then sets it
 * through m_6593_. Any failure while reading or parsing becomes an IllegalStateException, so a
 * generator either has its names loaded or is never built.
 */
package net.jaltalix.otherworld.common.entity.npcs.data;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.network.chat.Component;

/**
 * Names persons by race and sex from the names file (race -> "male"/"female" -> names). A race
 * missing from the file takes the human names.
 */
public class NameGenerator {
    public static final String FILE = "/data/otherworld/names.json";
    private final Map<String, Map<String, List<String>>> names;

    public NameGenerator() {
        // A missing resource yields a null stream; InputStreamReader then throws, and the catch
        // turns that into the IllegalStateException.
        try (InputStream in = NameGenerator.class.getResourceAsStream(FILE)) {
            this.names = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, List<String>>>>() {}.getType());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + FILE, e);
        }
    }

    public void createName(AbstractPerson person) {
        Map<String, List<String>> race = this.names.getOrDefault(person.getRace().name().toLowerCase(Locale.ROOT), this.names.get("human"));
        List<String> list = race.get(person.isMale() ? "male" : "female");
        // The index comes from m_188503_ with the list size as its argument.
        person.m_6593_(Component.m_237113_(list.get(person.m_217043_().m_188503_(list.size()))));
    }
}
