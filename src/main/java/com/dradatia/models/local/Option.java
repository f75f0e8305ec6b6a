package com.dradatia.models.local;

/**
 * An attribute option picked on the product screen: the attribute's name and the chosen option.
 */
public class Option {
    private String name, option;

    public Option(String name, String option) {
        this.name = name;
        this.option = option;
    }

    public String getName() {
        return name;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
