/*
 * Models a three-level region tree for the pickerview library: each top-level JsonBean holds
 * ChildrenBean entries, and each of those holds AreaBean entries. All three levels implement
 * IPickerViewData by returning name from getPickerViewText, which gives the text the picker shows
 * for an item. Every level has the same five fields, mergerName, name, parentId, pinyin and
 * regionId. No child holds a reference back to its parent object, and this code never compares
 * parentId with regionId, so any link between levels by those numbers is left to callers.
 */
package com.melsafen.yl.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class JsonBean implements IPickerViewData {

    private String mergerName;
    private String name;
    /**
     * parentId and regionId are Integer wrappers at every level, so they read back as null when
     * never set.
     */
    private Integer parentId;
    private String pinyin;
    private Integer regionId;
    /**
     * Declared as List at this level but as ArrayList one level down, so the middle level's setter
     * only accepts an ArrayList.
     */
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public String getMergerName() {
        return mergerName;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    /**
     * The picker text is name alone: a null name is returned as null, and mergerName and pinyin
     * play no part in what is shown.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    /**
     * Second level of the tree; static, so instances need no enclosing JsonBean.
     */
    public static class ChildrenBean implements IPickerViewData {

        private String mergerName;
        private String name;
        private Integer parentId;
        private String pinyin;
        private Integer regionId;
        /**
         * Null until set, so code that walks the tree must check it before iterating.
         */
        private ArrayList<AreaBean> children;

        public ArrayList<AreaBean> getChildren() {
            return children;
        }

        public String getMergerName() {
            return mergerName;
        }

        public String getName() {
            return name;
        }

        public Integer getParentId() {
            return parentId;
        }

        /**
         * Same rule as the top level: the picker text is name.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public Integer getRegionId() {
            return regionId;
        }

        public void setChildren(ArrayList<AreaBean> children) {
            this.children = children;
        }

        public void setMergerName(String mergerName) {
            this.mergerName = mergerName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setRegionId(Integer regionId) {
            this.regionId = regionId;
        }

        /**
         * Third and last level: it has no children field, so the tree ends here.
         */
        public static class AreaBean implements IPickerViewData {

            private String mergerName;
            private String name;
            private Integer parentId;
            private String pinyin;
            private Integer regionId;

            public String getMergerName() {
                return mergerName;
            }

            public String getName() {
                return name;
            }

            public Integer getParentId() {
                return parentId;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            public String getPinyin() {
                return pinyin;
            }

            public Integer getRegionId() {
                return regionId;
            }

            public void setMergerName(String mergerName) {
                this.mergerName = mergerName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(Integer parentId) {
                this.parentId = parentId;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public void setRegionId(Integer regionId) {
                this.regionId = regionId;
            }
        }
    }
}
