/*
 * Request body pairing a username with a new password, serialized by Gson under the keys username
 * and password. Both fields take part in equals and hashCode, and toString prints both by
 * reflection.
 */
package com.brinovan.cup.health.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 用户密码对象
 * 
 */
public class NewUserPassword {

    @SerializedName("username")
    @Expose
    private String username;
    /**
     * 用户输入重新输入的新密码
     * 
     */
    @SerializedName("password")
    @Expose
    private Object password;

    /**
     * 
     * @return
     *     The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * 
     * @param username
     *     The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 
     * @return
     *     The password
     */
    public Object getPassword() {
        // password is typed Object, so whatever value was set comes back unchanged and may need a
        // cast; equals compares it through that value's own equals.
        return password;
    }

    /**
     * 
     * @param password
     *     The password
     */
    public void setPassword(Object password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends username then password, the same two fields equals compares, so equal instances
        // get the same hash.
        return new HashCodeBuilder().append(username).append(password).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof NewUserPassword) == false) {
            return false;
        }
        NewUserPassword rhs = ((NewUserPassword) other);
        return new EqualsBuilder().append(username, rhs.username).append(password, rhs.password).isEquals();
    }

}
