/*
 * Parses the welfare tag tree. Each DropTypeInfoBean is a tag group with its child tags, and each
 * child carries a client chosen flag. TitleBean regroups children under a client-side title for
 * display. The outer class only holds the nested types.
 */
package com.store.morecandy.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Namespace of /welfare/tag-list: the reply is a bare list of DropTypeInfoBean.
 */
public class DropTypeInfo {

    public static class DropTypeInfoBean {
        private int tag_id;
        private String tag_name;
        private List<ChildBean> child;

        public int getTag_id() {
            return tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        /**
         * When the key is absent, a new empty list is returned on each call and not stored, so
         * items added to it are lost.
         */
        public List<ChildBean> getChild() {
            // never null: callers call size() without a check
            return child == null ? new ArrayList<>() : child;
        }

        /**
         * A tag; chosen is the client's selection.
         */
        public static class ChildBean {
            private int tag_id;
            private String tag_name;
            /**
             * false after parsing until setChosen is called.
             */
            private boolean chosen;

            public int getTag_id() {
                return tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public boolean isChosen() {
                return chosen;
            }

            public void setChosen(boolean chosen) {
                this.chosen = chosen;
            }
        }
    }

    /**
     * Client-side group header.
     */
    public static class TitleBean {
        private String title;
        /**
         * Null until setList is called.
         */
        private List<DropTypeInfoBean.ChildBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DropTypeInfoBean.ChildBean> getList() {
            return list;
        }

        public void setList(List<DropTypeInfoBean.ChildBean> list) {
            this.list = list;
        }
    }
}
