package com.nortevo.cricae.srilanka.facadelibrary;

import org.springframework.web.client.RestTemplate;

/**
 * The RestTemplate every facade request goes through.
 */
public class CustomRestTemplate extends RestTemplate {
}
