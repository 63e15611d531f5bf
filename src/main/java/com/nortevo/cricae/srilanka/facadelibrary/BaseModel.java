package com.nortevo.cricae.srilanka.facadelibrary;

import java.io.Serializable;

/**
 * Root of every response model; RestendFacade caches models as serialised bytes.
 */
public class BaseModel implements Serializable {
}
