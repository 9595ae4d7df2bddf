/*
 * Carries a list of complaint summaries on top of the base response.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.ArrayList;

public class ComplaintListResponse  extends MKBaseResponse{
    /**
     * Declared as ArrayList rather than List, so the setter rejects other List implementations at
     * compile time.
     */
    private ArrayList<ComplaintsModel> complaintList;

    public ArrayList<ComplaintsModel> getComplaintList() {
        return complaintList;
    }

    public void setComplaintList(ArrayList<ComplaintsModel> complaintList) {
        this.complaintList = complaintList;
    }
}
