/*
 * Validates any value against an MGLValidate constraint: null fails only when required, and any
 * other value passes only if its toString form matches the regexp.
 */
package tech.solnonia.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import tech.solnonia.annotation.MGLValidate;

/**
 * 通用属性值校验器：
 *  校验是否必填/是否符合regexp的正则
 *
 */
public class MGLValidator implements ConstraintValidator<MGLValidate, Object> {


    private MGLValidate mglValidate;


    @Override
    public void initialize(MGLValidate constraintAnnotation) {
        this.mglValidate = constraintAnnotation;

    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext constraintValidatorContext) {

        if (mglValidate.required() && value == null) {
            return false;
        } else {
            if (value!=null){
                // String.matches needs the whole text to match, so regexp "\\d+" rejects "12a".
                return value.toString().matches(mglValidate.regexp());
            }
            return true;
        }


    }
}
