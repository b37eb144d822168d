/*
 * Holds one content line as a name, a multimap of parameters and an ordered list of value
 * components. The package-private adders fill it while a line is parsed, and the public getters
 * read it back.
 */
package com.jalterel.catdrive.vcard.vcard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One decoded content line: upper-case name, upper-case parameter names with their values, and
 * the value split into its components (N has five, TEL one).
 */
public class VCardProperty {
    private final String name;
    /**
     * Each parameter name maps to every value given for it, in the order added; repeated values
     * are kept, not merged.
     */
    private final Map<String, List<String>> params = new HashMap<>();
    private final List<String> values = new ArrayList<>();

    public VCardProperty(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    void addParam(String paramName, String paramValue) {
        // The list is created on the first value for a name, so TYPE=HOME then TYPE=CELL leaves
        // TYPE holding [HOME, CELL].
        List<String> list = params.get(paramName);
        if (list == null) {
            list = new ArrayList<>();
            params.put(paramName, list);
        }
        list.add(paramValue);
    }

    /**
     * Empty, never null, when the parameter is absent.
     */
    public List<String> getParam(String paramName) {
        List<String> list = params.get(paramName);
        return list == null ? Collections.<String>emptyList() : list;
    }

    void addValue(String value) {
        values.add(value);
    }

    public List<String> getValues() {
        // Returns the field itself, so later addValue calls show up in a list a caller already
        // holds.
        return values;
    }

    /**
     * The component at index, or "" when the line has fewer.
     */
    public String getValue(int index) {
        // Only the upper bound is checked: on a line with two components, index 1 gives the second
        // and index 3 gives "".
        return index < values.size() ? values.get(index) : "";
    }
}
