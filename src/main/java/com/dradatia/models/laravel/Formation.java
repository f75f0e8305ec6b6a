package com.dradatia.models.laravel;

/**
 * An entry of the formations list. The app reads none of its keys.
 */
public class Formation {
}
