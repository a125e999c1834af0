/*
 * Three-level tree. The root holds a list of ResultBean, each ResultBean holds a list of
 * ChildrenBeanXX, and each ChildrenBeanXX holds a dicName plus a list of ChildrenBeanX leaves.
 * Only the leaves carry item data and a mutable check flag. Every list is null until set, so code
 * that walks down the tree must guard each level against null.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ArticlesGrantedData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ChildrenBeanXX> children;

        public List<ChildrenBeanXX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanXX> children) {
            this.children = children;
        }

        /**
         * Middle level, pairing one dicName with its own list of leaves.
         */
        public static class ChildrenBeanXX {
            private List<ChildrenBeanX> children;
            private String dicName;

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            public String getDicName() {
                return dicName;
            }

            public void setDicName(String dicName) {
                this.dicName = dicName;
            }

            public static class ChildrenBeanX {
                private String content;
                private String dicName;
                /**
                 * goodsNumber is an int here but a String in ArticlesGrantedBean, so moving a
                 * value between them needs a conversion; Integer.parseInt throws
                 * NumberFormatException on non-numeric text.
                 */
                private int goodsNumber;
                /**
                 * parentName is a plain string with no link to the enclosing ChildrenBeanXX, and
                 * nothing here fills it from that object's dicName.
                 */
                private String parentName;
                /**
                 * check starts false and changes only through setCheck.
                 */
                private boolean check;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getDicName() {
                    return dicName;
                }

                public void setDicName(String dicName) {
                    this.dicName = dicName;
                }

                public int getGoodsNumber() {
                    return goodsNumber;
                }

                public void setGoodsNumber(int goodsNumber) {
                    this.goodsNumber = goodsNumber;
                }

                public String getParentName() {
                    return parentName;
                }

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
