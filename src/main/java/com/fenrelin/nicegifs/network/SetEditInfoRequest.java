/*
 * Holds the values of one text-edit request as plain fields whose getters and setters only read or
 * assign, with no checks. Requester serializes the whole object with Gson, so each field name,
 * capital letter included, is sent as a JSON key. Renaming a field therefore changes what the
 * server receives, even if its getter and setter keep their names.
 */
package com.fenrelin.nicegifs.network;

public final class SetEditInfoRequest extends RequestBase {

    /**
     * Sent under the key "TokenInfo"; a null string field is left out of the body, since Gson
     * skips nulls by default.
     */
    private String TokenInfo;
    /**
     * Int fields start at 0, and a 0 is still written to the body, unlike a null string.
     */
    private int TID;
    private String TextContent;
    private int FontType;
    private int FontSize;
    private int FontColor;
    private int FontShadow;
    private int FontDynamic;
    private int FontBackGroup;
    private int FontBackColor;
    private int FontX;
    private int FontY;
    private int FontScale;
    private int UserAgent;

    public final int getFontBackColor() {
        return FontBackColor;
    }

    public final int getFontBackGroup() {
        return FontBackGroup;
    }

    public final int getFontColor() {
        return FontColor;
    }

    public final int getFontDynamic() {
        return FontDynamic;
    }

    public final int getFontScale() {
        return FontScale;
    }

    public final int getFontShadow() {
        return FontShadow;
    }

    public final int getFontSize() {
        return FontSize;
    }

    public final int getFontType() {
        return FontType;
    }

    public final int getFontX() {
        return FontX;
    }

    public final int getFontY() {
        return FontY;
    }

    public final int getTID() {
        return TID;
    }

    public final String getTextContent() {
        return TextContent;
    }

    public final String getTokenInfo() {
        return TokenInfo;
    }

    public final int getUserAgent() {
        return UserAgent;
    }

    public final void setFontBackColor(int fontBackColor) {
        FontBackColor = fontBackColor;
    }

    public final void setFontBackGroup(int fontBackGroup) {
        FontBackGroup = fontBackGroup;
    }

    public final void setFontColor(int fontColor) {
        FontColor = fontColor;
    }

    public final void setFontDynamic(int fontDynamic) {
        FontDynamic = fontDynamic;
    }

    public final void setFontScale(int fontScale) {
        FontScale = fontScale;
    }

    public final void setFontShadow(int fontShadow) {
        FontShadow = fontShadow;
    }

    public final void setFontSize(int fontSize) {
        FontSize = fontSize;
    }

    public final void setFontType(int fontType) {
        FontType = fontType;
    }

    public final void setFontX(int fontX) {
        FontX = fontX;
    }

    public final void setFontY(int fontY) {
        FontY = fontY;
    }

    /**
     * The parameter is tID, but the field, and so the JSON key, is TID.
     */
    public final void setTID(int tID) {
        TID = tID;
    }

    public final void setTextContent(String textContent) {
        TextContent = textContent;
    }

    public final void setTokenInfo(String tokenInfo) {
        TokenInfo = tokenInfo;
    }

    public final void setUserAgent(int userAgent) {
        UserAgent = userAgent;
    }

}
