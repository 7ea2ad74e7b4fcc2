/*
 * Mutable, chainable description of where an ad is placed: a size that defaults to 500 by 500, an
 * x and y position that default to 0, a unit of 1, horizontal and vertical docking strings that
 * default to "none", and x and y offsets that default to 0. Each setter stores its value and
 * returns the same instance, so a caller can build one placement in a single expression. No setter
 * checks its input, so negative sizes and any docking string are kept as given.
 */
package com.galtetec.lrsmallsdk;

public class AdPlaceInfo {
    /**
     * 广告放置区域的宽高
     */
    private int width = 500;
    private int height = 500;

    /**
     * 广告放置区域的坐标轴
     */
    private int x;
    private int y;
    
    /**
     * 单位，默认为 1
     * */
    private int unit = 1;

    /**
     * 广告的停靠位置 水平位置，默认 none
     */
    private String horizontal = "none";

    /**
     * 广告的停靠位置 垂直位置，默认 none
     */
    private String vertical = "none";
    
    /**
     * x都移动多少像素
     * */
    private int offsetX = 0;

    /**
     * y都移动多少像素
     * */
    private int offsetY = 0;

    public int getWidth() {
        return width;
    }

    /**
     * Returning this lets calls chain, for example new
     * AdPlaceInfo().setWidth(300).setHeight(250).setX(10) gives a 300 by 250 area at x 10 with
     * every other field left at its default.
     */
    public AdPlaceInfo setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public AdPlaceInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getX() {
        return x;
    }

    public AdPlaceInfo setX(int x) {
        this.x = x;
        return this;
    }

    public int getY() {
        return y;
    }

    public AdPlaceInfo setY(int y) {
        this.y = y;
        return this;
    }

    public int getUnit() {
        return unit;
    }

    public AdPlaceInfo setUnit(int unit) {
        this.unit = unit;
        return this;
    }

    public String getHorizontal() {
        return horizontal;
    }

    public AdPlaceInfo setHorizontal(String horizontal) {
        this.horizontal = horizontal;
        return this;
    }

    public String getVertical() {
        return vertical;
    }

    public AdPlaceInfo setVertical(String vertical) {
        this.vertical = vertical;
        return this;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public AdPlaceInfo setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public AdPlaceInfo setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }
}
