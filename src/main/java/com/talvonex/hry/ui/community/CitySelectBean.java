/*
 * Two-level city list model: each group holds a label and a list of ListEntity rows, each with an
 * id and a name. Both levels are plain setter beans, and list is null until it is set.
 */
package com.talvonex.hry.ui.community;

import java.util.List;

/**
 * One group of the city list: its label (type) and its cities.
 */
public class CitySelectBean {
    private String type;
    private List<ListEntity> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Static nested, so JSON parsers can create it without an enclosing group.
     */
    public static class ListEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
