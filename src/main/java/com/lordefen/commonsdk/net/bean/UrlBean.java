/*
 * Extends BaseResult, so the reply's code comes from the parent class. result holds a ResultBean
 * with five base URL strings, one per site: core, storage, message, main and service.
 */
package com.lordefen.commonsdk.net.bean;

/**
 * Reply of /apiCenter/getBaseUrl: the base URL of each site.
 */
public class UrlBean extends BaseResult {
    /**
     * Null until set; callers reach every URL through this object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created on its own without a UrlBean.
     */
    public static class ResultBean {
        private String core;
        private String storage;
        private String message;
        private String main;
        private String service;

        public String getCore() {
            return core;
        }

        public void setCore(String core) {
            this.core = core;
        }

        public String getStorage() {
            return storage;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMain() {
            return main;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }
    }
}
