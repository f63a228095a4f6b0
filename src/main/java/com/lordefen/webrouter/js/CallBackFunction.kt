package com.lordefen.webrouter.js

/** The bridge's reply callback, under the name the web screens use. */
typealias CallBackFunction = bridge.ResponseCallback
