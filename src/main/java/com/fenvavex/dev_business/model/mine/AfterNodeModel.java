/*
 * Pairs the step texts with an index into them; nothing here checks the index against the list.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * The progress steps of an after-sale service: the step texts and the index of the current one.
 */
public class AfterNodeModel implements Serializable {

    private List<String> nodes;
    /**
     * Defaults to 0, the first step; with four nodes and current 2, the third step is current.
     */
    private int current;

    public List<String> getNodes() {
        return nodes;
    }

    public void setNodes(List<String> nodes) {
        this.nodes = nodes;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
