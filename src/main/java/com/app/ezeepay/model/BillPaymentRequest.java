/*
 * Request holder for a bill payment. It carries string fields for bill, phone, amount, date,
 * invoice and branch data, plus a channel, an int service category, a recipient id, a police
 * number and a double fee. Values are only stored and returned; no setter checks or converts its
 * input. Amounts are strings held in two independent fields, montant and amount.
 */
package com.app.ezeepay.model;

public class BillPaymentRequest {

    private String billNumber;
    private String numero;
    private String telephone;
    /**
     * montant and amount, declared further down, are separate fields. For example,
     * setMontant("100") leaves getAmount() unchanged, so callers must set whichever one they read
     * back.
     */
    private String montant;
    private String Comment;
    private String customer;
    private String dateLimite;
    private String codeExpiration;
    private String typeFacture;
    private String heureEnreg;
    private String refBranch;
    private String numFacture;
    private String idAbonnement;
    private String dateEnreg;
    private String perFacture;
    private String channel;
    /**
     * Primitive int, so getServiceCategoryId() returns 0 when never set.
     */
    private int ServiceCategoryId;

    private String recipientId;
    private String policeNumber;

    public String getPoliceNumber() {
        return policeNumber;
    }

    public void setPoliceNumber(String policeNumber) {
        this.policeNumber = policeNumber;
    }

    /**
     * fees is a double, so decimal values such as 0.1 are held as binary approximations.
     */
    public double getFees() {
        return fees;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    /**
     * Declared after its accessors; placement does not change their behavior, and an unset fee
     * reads as 0.0.
     */
    private double fees;

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getDateLimite() {
        return dateLimite;
    }

    /**
     * The parameter is capitalised but assigns the lowercase field dateLimite; the same holds for
     * the three setters that follow.
     */
    public void setDateLimite(String DateLimite) {
        this.dateLimite = DateLimite;
    }

    public String getCodeExpiration() {
        return codeExpiration;
    }

    public void setCodeExpiration(String CodeExpiration) {
        this.codeExpiration = CodeExpiration;
    }

    public String getTypeFacture() {
        return typeFacture;
    }

    public void setTypeFacture(String TypeFacture) {
        this.typeFacture = TypeFacture;
    }

    public String getHeureEnreg() {
        return heureEnreg;
    }

    public void setHeureEnreg(String HeureEnreg) {
        this.heureEnreg = HeureEnreg;
    }

    public String getRefBranch() {
        return refBranch;
    }

    public void setRefBranch(String refBranch) {
        this.refBranch = refBranch;
    }

    public String getNumFacture() {
        return numFacture;
    }

    public void setNumFacture(String numFacture) {
        this.numFacture = numFacture;
    }

    public String getIdAbonnement() {
        return idAbonnement;
    }

    public void setIdAbonnement(String idAbonnement) {
        this.idAbonnement = idAbonnement;
    }

    public String getDateEnreg() {
        return dateEnreg;
    }

    public void setDateEnreg(String dateEnreg) {
        this.dateEnreg = dateEnreg;
    }

    public String getPerFacture() {
        return perFacture;
    }

    public void setPerFacture(String perFacture) {
        this.perFacture = perFacture;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getServiceCategoryId() {
        return ServiceCategoryId;
    }

    public void setServiceCategoryId(int ServiceCategoryId) {
        this.ServiceCategoryId = ServiceCategoryId;
    }
}
