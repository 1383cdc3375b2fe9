// Stand-in for Umeng social share's SocializeEntity (the SDK is not served): never filled.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
