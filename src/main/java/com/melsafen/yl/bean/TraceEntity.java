package com.melsafen.yl.bean;

/**
 * The key pieces the server hands out before login (zpzOauthOauthClientDetails/trace). Each piece
 * carries 32 characters of padding at one end; the login screens join them into the private,
 * public, sign and client keys.
 */
public class TraceEntity {
    private String b;
    private String d;
    private String g;
    private String h;
    private String j;
    private String m;
    private String r;
    private String t;
    private String y;
    private String z;

    public String getB() {
        return b;
    }

    public String getD() {
        return d;
    }

    public String getG() {
        return g;
    }

    public String getH() {
        return h;
    }

    public String getJ() {
        return j;
    }

    public String getM() {
        return m;
    }

    public String getR() {
        return r;
    }

    public String getT() {
        return t;
    }

    public String getY() {
        return y;
    }

    public String getZ() {
        return z;
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setG(String g) {
        this.g = g;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setY(String y) {
        this.y = y;
    }

    public void setZ(String z) {
        this.z = z;
    }
}
