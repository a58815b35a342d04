/*
 * Models a service commission reply: a message, an int status, an isSuccess flag and a list of
 * ResultItem rows. Each row describes one service with its ids, names, bank code, charge values
 * and amounts in several currencies. The outer fields are bound by @SerializedName. The row fields
 * carry no annotation, so under Gson's default naming each JSON key must equal the field name
 * exactly, casing included.
 */
package com.app.ezeepay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCommissionResponse{

	/**
	 * Null when the reply has no result key, while an empty array yields an empty list, so callers
	 * must handle both before indexing.
	 */
	@SerializedName("result")
	private List<ResultItem> result;

	@SerializedName("message")
	private String message;

	@SerializedName("isSuccess")
	private boolean isSuccess;

	@SerializedName("status")
	private int status;

	public void setResult(List<ResultItem> result){
		this.result = result;
	}

	public List<ResultItem> getResult(){
		return result;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setIsSuccess(boolean isSuccess){
		this.isSuccess = isSuccess;
	}

	/**
	 * The doubled Is follows from the field name isSuccess. Gson binds the field itself, so
	 * renaming this method does not change the JSON key.
	 */
	public boolean isIsSuccess(){
		return isSuccess;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Each value is wrapped in single quotes. result prints through List.toString, which uses
		// Object's default toString for each ResultItem because that class does not override it,
		// giving the class name and hash rather than field values.
		return 
			"ServiceCommissionResponse{" + 
			"result = '" + result + '\'' + 
			",message = '" + message + '\'' + 
			",isSuccess = '" + isSuccess + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

	/**
	 * One service entry. When its key is absent from the JSON, a double stays 0.0, an int stays 0
	 * and a string stays null.
	 */
	public static  class ResultItem{

		/**
		 * AmountInSendGH and AmountInSendNGN are held alongside the plain AmountIn fields, and no
		 * conversion between currencies happens in this class.
		 */
		private double AmountInSendGH;
		/**
		 * AmountInDoller and AmountInDollar are separate fields bound to separate keys, so a value
		 * arriving under one leaves the other at 0.0.
		 */
		private double AmountInDoller;
		private double BenchmarkCharges;
		private String BankCode;
		private int ServiceId;
		private double VATCharges;
		/**
		 * Percentage and FlatCharges are stored as received; no charge is computed from them in
		 * this class.
		 */
		private double Percentage;
		private int WalletServiceId;
		private String IsdCode;
		private double FlatCharges;
		private int ServiceCategoryId;
		private double AmountInDollar;
		private String ServiceName;
		private double AmountInEuro;
		private int MerchantId;
		private double AmountInNGN;
		private String WalletServiceName;
		private double AmountInCedi;

		private double AmountInSendNGN;

		public double getAmountInSendGH() {
			return AmountInSendGH;
		}

		public void setAmountInSendGH(double amountInSendGH) {
			AmountInSendGH = amountInSendGH;
		}

		public double getAmountInSendNGN() {
			return AmountInSendNGN;
		}

		public void setAmountInSendNGN(double amountInSendNGN) {
			AmountInSendNGN = amountInSendNGN;
		}

		public double getAmountInEuro() {
			return AmountInEuro;
		}

		public void setAmountInEuro(double amountInEuro) {
			AmountInEuro = amountInEuro;
		}

		public String getIsdCode(){
			return IsdCode;
		}

		public void setIsdCode(String isdCode){
			this.IsdCode = isdCode;
		}



		public double getAmountInNGN(){
			return AmountInNGN;
		}

		public void setAmountInNGN(double amountInNGN){
			this.AmountInNGN = amountInNGN;
		}

		public double getVATCharges(){
			return VATCharges;
		}

		public void setVATCharges(double VATCharges){
			this.VATCharges = VATCharges;
		}

		public double getAmountInDoller(){
			return AmountInDoller;
		}

		public void setAmountInDoller(double amountInDoller){
			this.AmountInDoller = amountInDoller;
		}

		public double getAmountInDollar(){
			return AmountInDollar;
		}

		public void setAmountInDollar(double amountInDollar){
			this.AmountInDollar = amountInDollar;
		}

		public double getAmountInCedi(){
			return AmountInCedi;
		}

		public void setAmountInCedi(double amountInCedi){
			this.AmountInCedi = amountInCedi;
		}

		public double getFlatCharges(){
			return FlatCharges;
		}

		public void setFlatCharges(double flatCharges){
			this.FlatCharges = flatCharges;
		}

		public double getBenchmarkCharges(){
			return BenchmarkCharges;
		}

		public void setBenchmarkCharges(double benchmarkCharges){
			this.BenchmarkCharges = benchmarkCharges;
		}

		public int getServiceCategoryId(){
			return ServiceCategoryId;
		}

		public void setServiceCategoryId(int serviceCategoryId){
			this.ServiceCategoryId = serviceCategoryId;
		}

		public double getPercentage(){
			return Percentage;
		}

		public void setPercentage(double percentage){
			this.Percentage = percentage;
		}

		public int getWalletServiceId(){
			return WalletServiceId;
		}

		public void setWalletServiceId(int walletServiceId){
			this.WalletServiceId = walletServiceId;
		}

		public String getWalletServiceName(){
			return WalletServiceName;
		}

		public void setWalletServiceName(String walletServiceName){
			this.WalletServiceName = walletServiceName;
		}

		public int getServiceId(){
			return ServiceId;
		}

		public void setServiceId(int serviceId){
			this.ServiceId = serviceId;
		}

		public String getServiceName(){
			return ServiceName;
		}

		public void setServiceName(String serviceName){
			this.ServiceName = serviceName;
		}

		public String getBankCode(){
			return BankCode;
		}

		public void setBankCode(String bankCode){
			this.BankCode = bankCode;
		}

		public int getMerchantId(){
			return MerchantId;
		}

		public void setMerchantId(int merchantId){
			this.MerchantId = merchantId;
		}
		}
}
