/*
 * Wraps a list of bank branch entries; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GetBankListModel {

  private List<BankDto> data;

  @Data
  public class BankDto implements Serializable {

    private String bankBranchName;
    private String code;

  }
}
