/* Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: loads succeed, ads "play" on the main thread. */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Code and desc only, without the network's own code and message that the real SDK adds.
     */
    public String printStackTrace() {
        return "code[" + code + "], desc[" + desc + "]";
    }
}
