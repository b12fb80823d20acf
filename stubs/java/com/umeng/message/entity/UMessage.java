// Stand-in for the UMeng push SDK's UMessage (com.umeng.message.entity), which no registry
// serves: the fields of a pushed message that its handlers read.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra;
}
