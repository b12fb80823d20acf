// Stand-in for the UMeng update SDK's UpdateResponse (com.umeng.update), which no registry serves:
// the description of an available update. The stand-in service never offers one.
package com.umeng.update;

public class UpdateResponse {
}
