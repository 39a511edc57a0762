/*
 * Holds a token response: the token value with its type, expiry data and scope, a nested refresh
 * token, and a nested set of extra string fields. The class only stores what it is given. expired
 * is a stored flag, not worked out from expiration, so isExpired returns whatever was last set.
 */
package com.melsafen.yl.bean;

import java.util.List;

public class LoginBean {

    private AdditionalInformationBean additionalInformation;
    /**
     * Kept as a long while expiresIn is an int; this class never converts between them or states
     * their units.
     */
    private long expiration;
    private boolean expired;
    private int expiresIn;
    private RefreshTokenBean refreshToken;
    private String tokenType;
    /**
     * The token string itself; tokenType is stored apart from it, and joining the two is left to
     * callers.
     */
    private String value;
    /**
     * Kept by reference and null until set.
     */
    private List<String> scope;

    public AdditionalInformationBean getAdditionalInformation() {
        return additionalInformation;
    }

    public long getExpiration() {
        return expiration;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public RefreshTokenBean getRefreshToken() {
        return refreshToken;
    }

    public List<String> getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getValue() {
        return value;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setAdditionalInformation(AdditionalInformationBean additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(RefreshTokenBean refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScope(List<String> scope) {
        this.scope = scope;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Extra string fields that come with the token; each one, role included, is a plain String
     * with no parsing.
     */
    public static class AdditionalInformationBean {

        private String jti;
        private String author;
        private String license;
        private String ucode;
        private String role;

        public String getAuthor() {
            return author;
        }

        public String getJti() {
            return jti;
        }

        public String getLicense() {
            return license;
        }

        public String getRole() {
            return role;
        }

        public String getUcode() {
            return ucode;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setJti(String jti) {
            this.jti = jti;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setUcode(String ucode) {
            this.ucode = ucode;
        }
    }

    /**
     * The refresh token has its own value and expiration, separate from the outer ones; each
     * getter reads only its own level.
     */
    public static class RefreshTokenBean {

        private long expiration;
        private String value;

        public long getExpiration() {
            return expiration;
        }

        public String getValue() {
            return value;
        }

        public void setExpiration(long expiration) {
            this.expiration = expiration;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
