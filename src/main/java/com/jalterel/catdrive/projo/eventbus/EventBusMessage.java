/*
 * Offers a general-purpose event payload. It carries two tag strings for routing, two string and
 * two boolean values, a name, a last name and an untyped list. The constructors set only the tag,
 * or the tag plus one string or one boolean value; every other field is filled through setters.
 */
package com.jalterel.catdrive.projo.eventbus;

import java.util.List;

/**
 * @Description：    事件总线传递Message对象，用于参数较多（比如两个以上）的场景.
 */
public class EventBusMessage {

    private String tag;                 //分类标签
    private String tag2;                //定义平行的Tag2
    private String string_message;
    /**
     * Defaults to false, so a message built without a boolean argument reads as false.
     */
    private boolean boolen_message;

    private String string_message2;
    private boolean boolean_message2;
    private String name;
    private String lastName;
    /**
     * Raw List type, so receivers must cast its elements to whatever the sender put in.
     */
    private List list;                  //可用于传递各种List

    //空构造函数
    public EventBusMessage() {

    }

    //带分类的构造函数
    public EventBusMessage(String tag) {
        this.tag = tag;
    }

    //带分类和一个参数的构造函数
    public EventBusMessage(String tag, String msg) {
        this.tag = tag;
        this.string_message = msg;
    }

    //带分类和一个参数的构造函数
    public EventBusMessage(String tag, boolean isSuccess) {
        this.tag = tag;
        this.boolen_message = isSuccess;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getString_message2() {
        return string_message2;
    }

    public void setString_message2(String string_message2) {
        this.string_message2 = string_message2;
    }

    public boolean isBoolean_message2() {
        return boolean_message2;
    }

    public void setBoolean_message2(boolean boolean_message2) {
        this.boolean_message2 = boolean_message2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getString_message() {
        return string_message;
    }

    public void setString_message(String string_message) {
        this.string_message = string_message;
    }

    public boolean isBoolen_message() {
        return boolen_message;
    }

    public void setBoolen_message(boolean boolen_message) {
        this.boolen_message = boolen_message;
    }
}
