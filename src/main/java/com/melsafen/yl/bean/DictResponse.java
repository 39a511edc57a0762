package com.melsafen.yl.bean;

/**
 * Fields are public and also have accessors, so both routes change the same state. parentId and
 * value are int, so an unset value reads 0, the same as a real 0.
 */
public class DictResponse  {

    public String description;
    public String label;
    public int parentId;
    /**
     * Starts false and can be changed locally through setSelect without touching any other field.
     */
    public boolean select;
    public int value;

    /**
     * 描述
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * 标签
     * @return String
     */
    public String getLabel() {
        return label;
    }

    /**
     * 父权限Id
     * @return int
     */
    public int getParentId() {
        return parentId;
    }

    /**
     * 值
     * @return int
     */
    public int getValue() {
        return value;
    }

    /**
     * 是否选中
     * @return boolean
     */
    public boolean isSelect() {
        return select;
    }

    /**
     * 描述
     * @return void
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 标签
     * @return void
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 父权限Id
     * @return void
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * 是否选中
     * @return void
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 值
     * @return void
     */
    public void setValue(int value) {
        this.value = value;
    }
}
