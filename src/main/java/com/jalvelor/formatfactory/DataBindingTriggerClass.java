package com.jalvelor.formatfactory;

// BR class will be generated in same package name as this file. In this specific case it will
// be `com.jalvelor.formatfactory.BR` .
//
// Trigger BR creation: Build > Make Project
public class DataBindingTriggerClass {}
