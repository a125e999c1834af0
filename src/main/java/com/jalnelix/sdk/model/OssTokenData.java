/*
 * Temporary upload credentials and target directories, nested three levels deep: a token holds
 * credentials, and remote_directory holds three directory names. Only the outer class has setters,
 * so the nested values are filled by a reflective parser such as Gson or stay null. A caller
 * reaches the secret through getToken().getCredentials() and must check each level for null.
 */
package com.jalnelix.sdk.model;

/**
 * Temporary OSS credentials and the directories uploads go to.
 */
public class OssTokenData {

    private Token token;
    private RemoteDirectory remote_directory;

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public RemoteDirectory getRemote_directory() {
        return remote_directory;
    }

    public void setRemote_directory(RemoteDirectory remote_directory) {
        this.remote_directory = remote_directory;
    }

    /**
     * Has a getter and no setter, so credentials stays null unless a parser fills the field
     * directly.
     */
    public static class Token {
        private Credentials credentials;

        public Credentials getCredentials() {
            return credentials;
        }
    }

    /**
     * The nested classes are static, so they can be created without an OssTokenData instance.
     */
    public static class Credentials {
        private String bucketName;
        private String endPoint;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        /**
         * expiration is a raw string; nothing here parses it or refuses expired credentials.
         */
        private String expiration;

        public String getBucketName() {
            return bucketName;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getExpiration() {
            return expiration;
        }
    }

    /**
     * Holds one directory string per upload kind; nothing here checks or joins the paths.
     */
    public static class RemoteDirectory {
        private String contact_management;
        private String face_images;
        private String id_cards;

        public String getContact_management() {
            return contact_management;
        }

        public String getFace_images() {
            return face_images;
        }

        public String getId_cards() {
            return id_cards;
        }
    }
}
