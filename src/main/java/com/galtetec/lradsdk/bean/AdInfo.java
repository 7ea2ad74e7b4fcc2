/*
 * Pairs an untyped ad object with the ILibAdInterface it belongs to; the constructor sets both
 * through the setters, and either can be replaced afterwards.
 */
package com.galtetec.lradsdk.bean;

import com.galtetec.lradsdk.adinterface.base.ILibAdInterface;

public class AdInfo {
    private Object adObj;

    public Object getAdObj() {
        return adObj;
    }
    public void setAdObj(Object adObj) {
        this.adObj = adObj;
    }

    private ILibAdInterface adInterface;

    public ILibAdInterface getAdInterface() {
        return adInterface;
    }
    public void setAdInterface(ILibAdInterface adInterface) {
        this.adInterface = adInterface;
    }

    public AdInfo(ILibAdInterface adInterface, Object adObj) {
        setAdInterface(adInterface);
        setAdObj(adObj);
    }


}
