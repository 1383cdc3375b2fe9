// Stand-in for Umeng update's UpdateResponse (the SDK is not served): never filled, since no
// update is ever found.
package com.umeng.update;

public class UpdateResponse {
}
