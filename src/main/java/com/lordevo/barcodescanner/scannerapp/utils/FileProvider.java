package com.lordevo.barcodescanner.scannerapp.utils;

import d1.b_2;

/**
 * Declares no members; all behaviour comes from b_2.
 */
public class FileProvider extends b_2 {

}
