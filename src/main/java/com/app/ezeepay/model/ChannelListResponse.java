/*
 * Response holding a success flag, message, status and a list of service entries, each with charge
 * figures, ids, display text and a nested list of product options with price bounds. The top class
 * and both nested classes implement Serializable, so a whole response, list and children included,
 * can go through Java serialization; that only works when every element type is Serializable,
 * which is why the nested beans declare it as well.
 */
package com.app.ezeepay.model;

import java.io.Serializable;
import java.util.List;

public class ChannelListResponse implements Serializable {

    /**
     * Primitives here read false and 0 when unset, unlike the boxed fields of the cash deposit
     * reply, so a missing flag cannot be told apart from a false one.
     */
    private boolean isSuccess;
    private String message;
    private int status;
    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * show up through getResult. Serializing the response also needs the list implementation
     * itself to be Serializable, as ArrayList is.
     */
    private List<ResultBeanX> result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    /**
     * One service entry in the result list; its ids, names, dates and flags are plain values with
     * no logic, and its product options sit in channelProductResponces.
     */
    public static class ResultBeanX implements Serializable {

        /**
         * The three charge fields are floats with int setters: setCommisionPercent(3) stores 3.0f,
         * so values passed through a setter carry no fractional part, though the getters return
         * float. Every int up to 16,777,216 in size converts to float exactly.
         */
        private float CommisionPercent;
        private float FlatCharges;
        private float BenchmarkCharges;
        /**
         * Int status that reads 0 until set; the class gives no meaning to its values.
         */
        private int DocumentStatus;

        private int WalletServiceId;
        private String ServiceName;
        private String DisplayServiceName;
        private int ServiceCategoryId;
        private String ImageUrl;
        /**
         * Raw text held as a String; nothing here parses it, so a caller that needs its structure
         * must decode it.
         */
        private String JsonData;
        private boolean IsActive;
        private boolean IsDeleted;
        /**
         * Dates stay as strings in whatever format they arrive; no parsing or time zone handling
         * happens here.
         */
        private String CreatedDate;
        private String UpdatedDate;
        private int MerchantId;
        private int OperatorId;
        /**
         * productId is an int while productTypeId is a string; ChannelProductResponcesBean repeats
         * OperatorId, productId and ProductName, and the two levels are stored apart with nothing
         * keeping them equal.
         */
        private int productId;
        private String ProductName;
        /**
         * Null until set, like result; the getter returns the stored reference, not a copy.
         */
        private List<ChannelProductResponcesBean> channelProductResponces;
        private String productTypeId;

        public String getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(String productTypeId) {
            this.productTypeId = productTypeId;
        }

        public int getWalletServiceId() {
            return WalletServiceId;
        }

        public void setWalletServiceId(int WalletServiceId) {
            this.WalletServiceId = WalletServiceId;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public String getDisplayServiceName() {
            return DisplayServiceName;
        }

        public void setDisplayServiceName(String DisplayServiceName) {
            this.DisplayServiceName = DisplayServiceName;
        }

        public int getServiceCategoryId() {
            return ServiceCategoryId;
        }

        public void setServiceCategoryId(int ServiceCategoryId) {
            this.ServiceCategoryId = ServiceCategoryId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getJsonData() {
            return JsonData;
        }

        public void setJsonData(String JsonData) {
            this.JsonData = JsonData;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getMerchantId() {
            return MerchantId;
        }

        public void setMerchantId(int MerchantId) {
            this.MerchantId = MerchantId;
        }

        public float getCommisionPercent() {
            return CommisionPercent;
        }

        public void setCommisionPercent(int CommisionPercent) {
            this.CommisionPercent = CommisionPercent;
        }

        public float getFlatCharges() {
            return FlatCharges;
        }

        public void setFlatCharges(int FlatCharges) {
            this.FlatCharges = FlatCharges;
        }

        public float getBenchmarkCharges() {
            return BenchmarkCharges;
        }

        public void setBenchmarkCharges(int BenchmarkCharges) {
            this.BenchmarkCharges = BenchmarkCharges;
        }

        public int getDocumentStatus() {
            return DocumentStatus;
        }

        public void setDocumentStatus( int DocumentStatus ) {
            this.DocumentStatus = DocumentStatus;
        }

        public int getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(int OperatorId) {
            this.OperatorId = OperatorId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public List<ChannelProductResponcesBean> getChannelProductResponces() {
            return channelProductResponces;
        }

        public void setChannelProductResponces(List<ChannelProductResponcesBean> channelProductResponces) {
            this.channelProductResponces = channelProductResponces;
        }

        /**
         * One product option under a service entry; Serializable so it survives serializing the
         * enclosing list.
         */
        public static class ChannelProductResponcesBean implements Serializable{

            /**
             * PriceType and the three amount fields are strings, so comparing them as text orders
             * by characters: "9".compareTo("10") is positive though 9 is less than 10, so parse
             * them before any numeric check.
             */
            private String PriceType;
            private String MinAmount;
            private String MaxAmount;
            private String FixAmount;
            private String Name;
            /**
             * Int ids read 0 when unset, so an unset id cannot be told apart from an id of 0.
             */
            private int OperatorId;
            private int productId;
            private String ProductName;

            public String getPriceType() {
                return PriceType;
            }

            public void setPriceType(String PriceType) {
                this.PriceType = PriceType;
            }

            public String getMinAmount() {
                return MinAmount;
            }

            public void setMinAmount(String MinAmount) {
                this.MinAmount = MinAmount;
            }

            public String getMaxAmount() {
                return MaxAmount;
            }

            public void setMaxAmount(String MaxAmount) {
                this.MaxAmount = MaxAmount;
            }

            public String getFixAmount() {
                return FixAmount;
            }

            public void setFixAmount(String FixAmount) {
                this.FixAmount = FixAmount;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getOperatorId() {
                return OperatorId;
            }

            public void setOperatorId(int OperatorId) {
                this.OperatorId = OperatorId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
        }
    }
}
