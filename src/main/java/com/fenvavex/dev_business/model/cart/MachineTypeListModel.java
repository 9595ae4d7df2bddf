/*
 * Holds one machine type choice as two texts, read by field name from the reply.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * A machine type the user can pick on an extended-warranty order line.
 */
public class MachineTypeListModel implements Serializable {

    /**
     * The code goes in machineType and the text goes in machineTypeName; either may be null when
     * the reply leaves it out.
     */
    private String machineType;
    private String machineTypeName;

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public String getMachineTypeName() {
        return machineTypeName;
    }

    public void setMachineTypeName(String machineTypeName) {
        this.machineTypeName = machineTypeName;
    }
}
