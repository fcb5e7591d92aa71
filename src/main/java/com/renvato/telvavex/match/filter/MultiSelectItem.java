/*
 * Holds one selectable filter option: its label, its selected state and an optional numeric range.
 */
package com.renvato.telvavex.match.filter;

/**
 * 项目主键为：{@link #name}
 */
public class MultiSelectItem {
    public boolean isSelect;// 是否被选中
    public String name;// 筛选项名称
    public float[] range; // 如果是区间，则保存区间数据

    /**
     * This constructor leaves range null.
     */
    public MultiSelectItem(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public MultiSelectItem(String name, boolean isSelect, float[] range) {
        this(name, isSelect);
        this.range = range;
    }

    /**
     * Equality and hash use name only, so two items with the same label but different isSelect or
     * range are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MultiSelectItem that = (MultiSelectItem) o;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
