/*
 * Interest label compared only by id, so two instances with the same id are equal whatever their
 * name or checked state. This lets list lookups match labels that came from different sources.
 */
package com.jaltelin.baomingba.model;

/**
 * 兴趣标签；checked 只在界面上使用
 */
public class LabelModel {

    int id;
    String name;
    boolean checked;

    public LabelModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Compares only id, not name or checked. Because of that, contains or remove on a collection
     * finds a label even when its checked state differs.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LabelModel && ((LabelModel) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps hashing in line with equals in hash-based sets and
        // maps.
        return id;
    }
}
