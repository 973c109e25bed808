package app.web;

import java.util.Map;

/**
 * 请求选项
 */
public final class RequestOptions {

        /**
         * 是否缓存
         */
        public Boolean cacheEnabled;

        /**
         * 自定义请求标头
         */
        public Map headers;

        /**
         * 清理历史
         */
        public Boolean clearHistory;
}
