/*
 * Request body carrying only a mobile number, which Gson writes under the key mobile. Equality and
 * hashing use that single field, and toString lists it by reflection.
 */
package com.brinovan.cup.health.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Isregister {

    /**
     * 手机号
     * 
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * 
     * @return
     *     The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 
     * @param mobile
     *     The mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Two objects with the same mobile, including both null, produce the same hash, which
        // matches equals.
        return new HashCodeBuilder().append(mobile).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null and for other classes, so both give false here instead of a
        // failed cast.
        if ((other instanceof Isregister) == false) {
            return false;
        }
        Isregister rhs = ((Isregister) other);
        return new EqualsBuilder().append(mobile, rhs.mobile).isEquals();
    }

}
