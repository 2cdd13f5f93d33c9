/*
 * Server answer envelope that adds a typed data field to BaseEntity's status and message;
 * getResult and setResult read and write that field.
 */
package com.garretor.sendman.netmodle;

public class HttpResult<T> extends BaseEntity{


   public T data;

   public T getResult() {
      return data;
   }

   public void setResult(T data) {
      this.data = data;
   }
}
