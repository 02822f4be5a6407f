/*
 * Mutable bean tree: a Result holds one Data, Data holds a list of Item, and each Item carries a
 * name, a rank, a list of Detail records and one Attribute. Every field starts as null until its
 * setter runs, including the numeric ones, which are boxed Integer. Readers have to null-check at
 * each level before going down the chain, for example
 * getData().getItems().get(0).getAttribute().getLevel().
 */
package app.model2;

import java.util.List;

public class Result {
    /**
     * Null until setData is called, in which case getData returns null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * getItems returns this same list reference, so callers that change it change the stored
         * list.
         */
        private List<Item> items;
        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }




        public static class Item {

            private String name;
            private List<Detail> details;
            private Attribute attribute;
            /**
             * Boxed, so it can be null; unboxing a null rank into an int throws
             * NullPointerException.
             */
            private Integer rank;

            public Attribute getAttribute() {
                return attribute;
            }

            public List<Detail> getDetails() {
                return details;
            }

            public Integer getRank() {
                return rank;
            }

            public String getName() {
                return name;
            }

            public void setAttribute(Attribute attribute) {
                this.attribute = attribute;
            }

            public void setDetails(List<Detail> details) {
                this.details = details;
            }

            public void setRank(Integer rank) {
                this.rank = rank;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * One descriptive record of an item; among its fields, only label, code, summary and
             * size have accessors.
             */
            public static class Detail {

                private String tag;
                private Integer width;
                private Integer height;
                private Integer size;
                private String summary;
                private String label;

                public String getLabel() {
                    return label;
                }

                public String getCode() {
                    return code;
                }

                /**
                 * Declared after its getter, which Java allows because field order within a class
                 * does not limit use in methods.
                 */
                private String code;

                public String getSummary() {
                    return summary;
                }

                /**
                 * Null when never set, so unboxing it to an int needs a check first.
                 */
                public Integer getSize() {
                    return size;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setSize(Integer size) {
                    this.size = size;
                }
            }


            /**
             * Per-item level, color and kind, each independently nullable; level is boxed like
             * rank and needs the same null check.
             */
            public static class Attribute {

                private Integer level;

                private String color;

                private String kind;

                public String getKind() {
                    return kind;
                }

                public String getColor() {
                    return color;
                }

                public Integer getLevel() {
                    return level;
                }

                public void setKind(String kind) {
                    this.kind = kind;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setLevel(Integer level) {
                    this.level = level;
                }
            }
        }
    }
}
