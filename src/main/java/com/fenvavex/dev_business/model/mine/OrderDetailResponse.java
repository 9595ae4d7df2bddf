/*
 * Carries the answer for one order's detail view as a serializable bean extending MKBaseResponse.
 * It holds the order lines in detailList, two more arrays, three strings, and one nested object
 * each for time, orderMain, orderPay, orderAddress, deliveryOrder, companyInfo, invoice and
 * coloseData. Every member is a plain getter and setter pair. Nothing is derived or checked, and
 * arrays and nested objects are stored and returned by reference.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;

public class OrderDetailResponse extends MKBaseResponse implements Serializable {

	private String						invoiceUrl;
	private OrderServiceLogListModel[]	orderServiceLogList;
	private String						payMainNo;
	private TimeInterfaceModel			time;

	/**
	 * Each element is an OrderDetailModel. The array is null, not empty, when it was never set.
	 */
	private OrderDetailModel[]			detailList;
	private OrderMainModel				orderMain;
	private OrderMainPayModel			orderPay;
	private OrderMainAddressModel		orderAddress;
	private DeliveryOrderModel			deliveryOrder;
	private StoreComppanyInfoModel		companyInfo;
	/**
	 * Holds OrderMainDiscountModel as an array, while each OrderDetailModel keeps the same type in
	 * a List. The two are separate fields, and nothing here keeps them consistent with each other.
	 */
	private OrderMainDiscountModel[]	discountList;
	private InvoiceModel				invoice;
	private OrderCloseModel				coloseData;

	public String getInvoiceUrl() {
		return invoiceUrl;
	}

	public void setInvoiceUrl(String invoiceUrl) {
		this.invoiceUrl = invoiceUrl;
	}

	public OrderServiceLogListModel[] getOrderServiceLogList() {
		return orderServiceLogList;
	}

	public void setOrderServiceLogList(OrderServiceLogListModel[] orderServiceLogList) {
		this.orderServiceLogList = orderServiceLogList;
	}

	public String getPayMainNo() {
		return payMainNo;
	}

	public void setPayMainNo(String payMainNo) {
		this.payMainNo = payMainNo;
	}

	public TimeInterfaceModel getTime() {
		return time;
	}

	public void setTime(TimeInterfaceModel time) {
		this.time = time;
	}

	/**
	 * Returns the stored array itself, so writing into an element slot changes this response.
	 */
	public OrderDetailModel[] getDetailList() {
		return detailList;
	}

	public void setDetailList(OrderDetailModel[] detailList) {
		this.detailList = detailList;
	}

	public OrderMainModel getOrderMain() {
		return orderMain;
	}

	public void setOrderMain(OrderMainModel orderMain) {
		this.orderMain = orderMain;
	}

	public OrderMainPayModel getOrderPay() {
		return orderPay;
	}

	public void setOrderPay(OrderMainPayModel orderPay) {
		this.orderPay = orderPay;
	}

	public OrderMainAddressModel getOrderAddress() {
		return orderAddress;
	}

	public void setOrderAddress(OrderMainAddressModel orderAddress) {
		this.orderAddress = orderAddress;
	}

	public DeliveryOrderModel getDeliveryOrder() {
		return deliveryOrder;
	}

	public void setDeliveryOrder(DeliveryOrderModel deliveryOrder) {
		this.deliveryOrder = deliveryOrder;
	}

	public StoreComppanyInfoModel getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(StoreComppanyInfoModel companyInfo) {
		this.companyInfo = companyInfo;
	}

	public OrderMainDiscountModel[] getDiscountList() {
		return discountList;
	}

	public void setDiscountList(OrderMainDiscountModel[] discountList) {
		this.discountList = discountList;
	}

	public InvoiceModel getInvoice() {
		return invoice;
	}

	public void setInvoice(InvoiceModel invoice) {
		this.invoice = invoice;
	}

	public OrderCloseModel getColoseData() {
		return coloseData;
	}

	public void setColoseData(OrderCloseModel coloseData) {
		this.coloseData = coloseData;
	}

}
