package com.belnetro.yzy.ui.activity;
// TEMPORARY local placeholder, never committed
public class BusinessReleaseActivity extends android.app.Activity {}
