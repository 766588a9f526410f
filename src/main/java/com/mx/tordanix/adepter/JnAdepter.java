package com.mx.tordanix.adepter;

/**
 * 技能文章列表: the course list's adapter over the skill documents. A tap passes the item's id,
 * which opens OpenateActivity.
 */
public class JnAdepter extends FastAdepter {
}
