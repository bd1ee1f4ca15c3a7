/*
 * Gson-mapped reply of the update check: JSON key "url" fills data and "result" fills result.
 */
package com.quamelio.meetgitlsnow.data;

import com.google.gson.annotations.SerializedName;

public final class RetrofitResponseModel {
   @SerializedName("url")
   public String data;
   /**
    * result starts as FALSE when the key is absent, but an explicit JSON null leaves it null.
    */
   @SerializedName("result")
   public Boolean result = Boolean.FALSE;

   public final String getData() {
      return this.data;
   }

   public final void setData(String data) {
      this.data = data;
   }

   public final Boolean getResult() {
      return this.result;
   }

   public final void setResult(Boolean result) {
      this.result = result;
   }
}
