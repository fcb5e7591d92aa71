/*
 * A named pass option with a multiple and a mutable selection flag; all three fields are public,
 * and only the flag has a setter.
 */
package com.renvato.telvavex.arena.entity;

public class PassMethod {
    public String name;
    public int multiple;
    public boolean isSelect;

    public PassMethod(String name, int multiple, boolean isSelect) {
        this.name = name;
        this.multiple = multiple;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
