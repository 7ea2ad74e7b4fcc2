/* Stand-in for the ByteDance AppLog SDK (vendor repository only): the logger callback of InitConfig. */
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
