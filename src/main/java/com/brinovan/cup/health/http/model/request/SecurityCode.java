/*
 * Holds a mobile number and a voice value for a verification-code request, which Gson writes under
 * the keys mobile and voice. Both fields drive equals and hashCode, and toString prints them by
 * reflection.
 */
package com.brinovan.cup.health.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 用户直通车验证码对象
 * 
 */
public class SecurityCode {

    /**
     * 手机号
     * 
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * 语音验证码
     * 
     */
    @SerializedName("voice")
    @Expose
    private Object voice;

    /**
     * 手机号
     * 
     * @return
     *     The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 手机号
     * 
     * @param mobile
     *     The mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 语音验证码
     * 
     * @return
     *     The voice
     */
    public Object getVoice() {
        // voice is typed Object, so the value set is returned as is, and Gson serializes it by its
        // runtime type.
        return voice;
    }

    /**
     * 语音验证码
     * 
     * @param voice
     *     The voice
     */
    public void setVoice(Object voice) {
        this.voice = voice;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(mobile).append(voice).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SecurityCode) == false) {
            return false;
        }
        SecurityCode rhs = ((SecurityCode) other);
        // Two null voice values count as equal; otherwise the voice value's own equals method
        // decides.
        return new EqualsBuilder().append(mobile, rhs.mobile).append(voice, rhs.voice).isEquals();
    }

}
